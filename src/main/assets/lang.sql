-- The language database. Lang0, the learner's own language, is English. Lang1, the language learnt, is Spanish.
CREATE TABLE tenses (tense_number INTEGER PRIMARY KEY, used_in_learn INTEGER NOT NULL);
CREATE TABLE verb_groups (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, preferred_ranking INTEGER NOT NULL, premium_from_tense INTEGER NOT NULL);
CREATE TABLE verbs (name_lang0 TEXT NOT NULL, name_lang1 TEXT NOT NULL, verb_group INTEGER NOT NULL REFERENCES verb_groups(_id));
INSERT INTO tenses VALUES (0, 1), (1, 1), (2, 1), (3, 1);
INSERT INTO verb_groups VALUES (1, 'Regular -ar verbs', 2, 2), (2, 'Regular -er verbs', 1, 2), (3, 'Regular -ir verbs', 3, 2);
INSERT INTO verbs VALUES
    ('to speak', 'hablar', 1), ('to work', 'trabajar', 1), ('to sing', 'cantar', 1), ('to dance', 'bailar', 1),
    ('to eat', 'comer', 2), ('to drink', 'beber', 2), ('to run', 'correr', 2), ('to read', 'leer', 2),
    ('to live', 'vivir', 3), ('to write', 'escribir', 3), ('to open', 'abrir', 3), ('to go up', 'subir', 3);
